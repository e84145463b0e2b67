package com.bratetra.hp.fruits.android;

/**
 * Answers BACK on the menu: leaves the game through the launcher.
 */
class FlushTask implements Runnable {
    final AndroidLauncher launcher;

    FlushTask(AndroidLauncher launcher)
    {
        this.launcher = launcher;
    }

    public void run() {
        // Only calls showLoading; the launcher decides what that does.
        launcher.showLoading();
    }
}
