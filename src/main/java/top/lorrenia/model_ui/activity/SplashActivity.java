package top.lorrenia.model_ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.base.ADUtils;

/**
 * Shows the splash ad in fRoot; the ad utility finishes this activity when the splash ends.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        FrameLayout fRoot = findViewById(R.id.fRoot);
        new ADUtils().showSplash(this, fRoot);
    }
}
