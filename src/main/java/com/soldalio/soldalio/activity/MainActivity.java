/*
 * Empty activity that the splash tests expect to be started next.
 */
package com.soldalio.soldalio.activity;

import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
