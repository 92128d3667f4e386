/*
 * Lets the user browse a cycle of drawables named "w1" to "w43" as the screen background and set
 * the one shown as the device wallpaper. onCreate loads a banner ad and an interstitial ad, shows
 * "w1" and caches the wallpaper manager and resources. next and prev move the shared counter cont
 * and show the interstitial once, and ok reads cont to pick the image to apply.
 */
package evnedor.pokemonca.wallpapers;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class TelaActivity extends Activity {

	RelativeLayout layout;
    WallpaperManager myWallpaperManager;
    /**
     * Index of the drawable on screen, kept in the range 1 to 43, which next, prev and ok all
     * read.
     */
    int cont = 1;
    Resources res;
    int id;
    private InterstitialAd interstitial;
    /**
     * Set once the interstitial has been shown, so it appears at most once per activity instance.
     */
    boolean mostrado = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		                       WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_tela);
		
		  interstitial = new InterstitialAd(this);
		  interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		  
		  // Create ad request.
		  AdRequest interstitialRequest = new AdRequest.Builder().build();
		  
		  // Begin loading your interstitial.
		  interstitial.loadAd(interstitialRequest);

		
		AdView adView = findViewById(R.id.bannerAdT);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    
		layout = findViewById(R.id.relative);
		// Matches the starting value cont = 1, so ok applies the image the user sees.
		layout.setBackgroundResource(R.drawable.w1);
         myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
         res = this.getResources();
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Normally this function populates the action bar at the top, but we do not need one.
		return true;
	}
	
	public void ok(View view){
		// Looks up the resource id by name, so "w" plus 5 gives drawable w5.
		int id = res.getIdentifier("w" + cont, "drawable", getApplicationContext().getPackageName());
	    Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), id);
	    
        Display display = getWindowManager().getDefaultDisplay(); 
        int width = display.getWidth();  // deprecated
        int height = display.getHeight();

	    // Scale it to the screen size
	    Bitmap bitmapResized = Bitmap.createScaledBitmap(myBitmap, width, height, true);
	    // If setting the wallpaper fails, the method returns before the toast, so success is only
	    // reported when the call completes.
	    try {
	        myWallpaperManager.setBitmap(bitmapResized);
	    } catch (IOException e) {
	        e.printStackTrace();
	        return;
	    }

	    Context context = getApplicationContext();
        CharSequence text = "Wallpaper changed!";
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

	}
	
	public void next(View view){
		// If the ad is not loaded yet, the flag stays false and a later tap can still show it.
		if(!(mostrado) && interstitial.isLoaded()){
		    interstitial.show();
		    mostrado = true;
		}
		cont ++;
		// Wraps forward past the last image, so 43 becomes 44 and then 1.
		if (cont == 44) cont = 1;
		int id = res.getIdentifier("w" + cont, "drawable", getApplicationContext().getPackageName());
	    layout.setBackgroundResource(id);
	}
	
	public void prev(View view){
		if(!(mostrado) && interstitial.isLoaded()){
		    interstitial.show();
		    mostrado = true;
		}

		cont--;
		// Wraps backward, so going back from 1 gives 0 and then 43.
		if (cont == 0) cont = 43;
		id = res.getIdentifier("w" + cont, "drawable", getApplicationContext().getPackageName());
	    layout.setBackgroundResource(id);
		
	}


}
