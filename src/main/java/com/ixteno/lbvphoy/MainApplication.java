/*
 * Application subclass whose onCreate links the install to the Parse push backend when the process
 * starts. It sets PrincipalActivity as the screen that pushes open, then updates the current Parse
 * installation along two paths. A background fetch adds carrier, OS release and device name. The
 * main path resets channels, subscribes to the favorite team and copies the start and score
 * settings from the "ajustes" preferences before saving.
 */
package com.ixteno.lbvphoy;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.parse.GetCallback;
import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParsePush;
import com.parse.PushService;

import java.util.ArrayList;

public class MainApplication extends Application {
    private SharedPreferences preference;
    /**
     * Returns "" for null or empty input and otherwise upper-cases only the first letter, so
     * "maker" gives "Maker" and "Maker" comes back unchanged.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
    /**
     * When the model already begins with the manufacturer, the model is used alone: maker "maker"
     * with model "maker X1" gives "Maker X1", and with model "X1" it also gives "Maker X1".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();

        // Parse has to be initialized before the push callback, ParseInstallation or ParsePush
        // calls below.
        Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");
        PushService.setDefaultPushCallback(this, PrincipalActivity.class);

        preference = getApplicationContext().getSharedPreferences("ajustes", Context.MODE_PRIVATE);
        ParseInstallation currentInstallation = ParseInstallation.getCurrentInstallation();  
        //Store the carrier name
        final TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Read outside the callback and held in a final local so the anonymous GetCallback can use
        // it.
        final String carrierName = manager.getNetworkOperatorName();
        currentInstallation.fetchInBackground(new GetCallback<ParseObject>() {
          @Override
          public void done(ParseObject parseObject, ParseException e) {
              // Only a successful fetch gets the device fields; on error they are dropped with no
              // retry.
              if (e == null) {
                  if (null != carrierName) {
                      parseObject.put("carrierName", carrierName);
                  }
                  parseObject.put("systemVersion", String.valueOf(Build.VERSION.RELEASE));
                  parseObject.put("modelVersion", getDeviceName());
                  parseObject.saveEventually();
              }
          }
        });
        
        try{
        	// Channels are emptied before the favorite team is subscribed; "nada" means the
        	// preference is unset and "Ninguno" means no team, and neither one is subscribed.
        	currentInstallation.put("channels", new ArrayList<String>());
        	currentInstallation.saveEventually();

            if(!preference.getString("equipoFav", "nada").equals("nada")){
            	if(!preference.getString("equipoFav", "nada").equals("Ninguno")){
            		ParsePush.subscribeInBackground(preference.getString("equipoFav", "nada"));
				}
				// start and score are copied only when a favorite team is set, with "1" stored as
				// true and any other value as false.
				if(!preference.getString("start", "nada").equals("nada")){
					if(preference.getString("start", "nada").equals("1"))
						currentInstallation.put("start", true);
					else
						currentInstallation.put("start", false);
				}
				if(!preference.getString("score", "nada").equals("nada")){
					if(preference.getString("score", "nada").equals("1"))
						currentInstallation.put("score", true);
					else
						currentInstallation.put("score", false);
					
				}
			}
            
        } catch(Exception e){
        	
        }
        // Runs even if the preference block threw partway, because the catch is empty, so whatever
        // was put before the exception is still saved.
        currentInstallation.saveInBackground();
        
        
    }
}
