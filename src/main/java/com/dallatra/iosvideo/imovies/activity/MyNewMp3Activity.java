package com.dallatra.iosvideo.imovies.activity;

/**
 * A screen of the full editor that this copy does not hold: the app only starts it, with the
 * extras that each caller sets.
 */
public class MyNewMp3Activity extends BaseActivity {
}
