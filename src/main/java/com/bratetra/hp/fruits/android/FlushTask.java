package com.bratetra.hp.fruits.android;

/**
 * Answers BACK on the menu: leaves the game through the launcher.
 */
class FlushTask implements Runnable {
    final AndroidLauncher launcher;

    FlushTask(AndroidLauncher arg)
    {
        launcher = arg;
    }

    public void run() {
        launcher.showLoading();
    }
}
