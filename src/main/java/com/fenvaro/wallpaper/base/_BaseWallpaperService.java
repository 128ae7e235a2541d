/*
 * Hosts a live wallpaper: onCreate publishes the running service in a static field, and each
 * onCreateEngine call builds a new WallpaperEngine wired to its own new WallpaperDelegate.
 */
package com.fenvaro.wallpaper.base;

import android.service.wallpaper.WallpaperService;

import unnamed.WallpaperDelegate;
import unnamed.WallpaperEngine;

public class _BaseWallpaperService extends WallpaperService {

    public static _BaseWallpaperService baseWallpaperService;

    @Override
    public final void onCreate() {
        super.onCreate();
        baseWallpaperService = this;
    }

    @Override
    public final Engine onCreateEngine() {
        WallpaperDelegate delegate = new WallpaperDelegate();
        WallpaperEngine engine = new WallpaperEngine(this);
        engine.delegate = delegate;
        return engine;
    }

}
