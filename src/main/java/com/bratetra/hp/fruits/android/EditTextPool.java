/*
 * libGDX pool of PoolableEditText views: when obtain() finds no free instance, newObject builds
 * one as an inner instance of the given launcher, with the launcher's activity as the Android
 * context.
 */
package com.bratetra.hp.fruits.android;

import com.badlogic.gdx.utils.Pool;

class EditTextPool extends Pool<VAndroidLauncher.PoolableEditText> {
    final VAndroidLauncher launcher;

    EditTextPool(VAndroidLauncher launcher)
    {
        this.launcher = launcher;
    }

    protected VAndroidLauncher.PoolableEditText createEditText() {
        return launcher.new PoolableEditText(launcher.activity);
    }

    @Override
    protected VAndroidLauncher.PoolableEditText newObject () {
        return createEditText();
    }
}
