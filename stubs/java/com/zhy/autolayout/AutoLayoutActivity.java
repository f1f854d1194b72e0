// Stand-in for AutoLayout (AutoLayoutActivity), written for this project.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

/** No screen-size scaling of layouts: a plain AppCompatActivity. */
public class AutoLayoutActivity extends AppCompatActivity {
}
