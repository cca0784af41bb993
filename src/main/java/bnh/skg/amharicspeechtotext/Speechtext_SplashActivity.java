package bnh.skg.amharicspeechtotext;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Speechtext_SplashActivity extends AppCompatActivity {

    InterstitialAd fastkyInterstitialAd;
    final Handler splashHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speechtext_activity_splash);



        fastkyInterstitialAd = new InterstitialAd(this);
        fastkyInterstitialAd.setAdUnitId(getString(R.string.fastkyinterstitial_ad));

        AdRequest adRequest = new AdRequest.Builder().build();
        fastkyInterstitialAd.loadAd(adRequest);

        // After 5000 ms the main screen opens and this splash finishes, so Back from the main
        // screen does not return here. The interstitial is shown only if it finished loading
        // within those 5 seconds. Leaving the splash earlier cancels this in onDestroy.
        splashHandler.postDelayed(new Runnable() {


            @Override
            public void run() {
                // This method will be executed once the timer is over
                Intent i = new Intent(Speechtext_SplashActivity.this, Speechtext_TextSpeechActivity.class);
                startActivity(i);

                // close this activity
                finish();
                if (fastkyInterstitialAd.isLoaded()) {
                    fastkyInterstitialAd.show();
                }
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
