/*
 * Animates the CPU arc toward the static GraphActivity.cpuValue written elsewhere. Each 50 ms tick
 * moves cpuProgress one unit toward it and passes the new value to runOnUi.
 */
package com.mivanex.coolmaster;

class GraphSmoothProgressRunnable
    implements Runnable
{

    final GraphActivity graphActivity;

    GraphSmoothProgressRunnable(GraphActivity activity)
    {
        graphActivity = activity;
    }

    public void run()
    {
        // Runs on its own thread until it is interrupted; it eases cpuProgress toward cpuValue one
        // step per 50 ms.
        do
        {
            try
            {
                Thread.sleep(50L);
            }
            catch (InterruptedException e)
            {
                // Interrupting the thread, while sleeping or by the next sleep, is the only exit
                // from this loop.
                return;
            }
            try
            {
                if (GraphActivity.cpuValue != graphActivity.cpuProgress)
                {
                    // Out-of-range targets snap at once instead of stepping. Any cpuValue below 1
                    // sets 0, and any above 99 sets 100. For example, with progress at 40, a
                    // cpuValue of 0 lands in one tick.
                    if (GraphActivity.cpuValue < 1)
                    {
                        graphActivity.cpuProgress = 0;
                        graphActivity.runOnUi(graphActivity.cpuProgress);
                    } else
                    if (GraphActivity.cpuValue > 99)
                    {
                        graphActivity.cpuProgress = 100;
                        graphActivity.runOnUi(graphActivity.cpuProgress);
                    } else
                    if (GraphActivity.cpuValue < graphActivity.cpuProgress)
                    {
                        // Inside 1..99 it moves by one unit. Progress 40 with cpuValue 43 goes 41,
                        // 42, 43 over three ticks (150 ms) and then holds.
                        graphActivity.cpuProgress--;
                        graphActivity.runOnUi(graphActivity.cpuProgress);
                    } else
                    if (GraphActivity.cpuValue > graphActivity.cpuProgress)
                    {
                        graphActivity.cpuProgress++;
                        graphActivity.runOnUi(graphActivity.cpuProgress);
                    }
                }
            }
            catch (Exception exception)
            {
                // An exception during one tick is printed and the loop carries on with the next
                // tick.
                exception.printStackTrace();
            }
        } while (true);
    }
}
