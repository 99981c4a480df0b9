/*
 * Worker loop for the reading service. It calls readOnce, sleeps loopDelay milliseconds, and
 * repeats while the service's workerThread field still refers to the running thread.
 */
package com.mivanex.coolmaster;

class ServiceLoopRunnable implements Runnable {

    final ServiceReader service;

    ServiceLoopRunnable(ServiceReader service) {
        this.service = service;
    }

    public void run() {
        final Thread currThread = Thread.currentThread();

        // Setting workerThread to null or to another thread ends the loop after the current sleep.
        // An interrupt during the sleep ends it at once.
        while (this.service.workerThread == currThread) {
            this.service.readOnce();

            try {
                Thread.sleep(this.service.loopDelay);
            } catch (final InterruptedException e) {
                break;
            }
        }
    }

}
