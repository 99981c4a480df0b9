package com.mivanex.coolmaster;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashOpensTheDashboard() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppStart.runUntilNextActivity(RuntimeEnvironment.getApplication(), 10);
        assertEquals(GraphActivity.class.getName(), next.getComponent().getClassName());
    }
}
