/*
 * UI task that sets the home screen's scan text to the scanning_cpu string resource.
 */
package com.mivanex.coolmaster;

class HomeScanTextRunnable implements Runnable {
    final HomeScreen homeScreen;

    HomeScanTextRunnable(HomeScreen screen) {
        homeScreen = screen;
    }

    @Override
    public void run() {
        homeScreen.scanTextView.setText(homeScreen.getResources().getString(R.string.scanning_cpu));
    }
}
