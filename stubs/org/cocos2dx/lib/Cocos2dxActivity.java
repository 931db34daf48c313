package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's activity: the renderer, its GL view and the native game
 * are not rebuilt, so this is a plain Activity the game's own activity can extend.
 */
public class Cocos2dxActivity extends Activity {
}
