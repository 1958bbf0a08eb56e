/*
 * Gives static access to the App singleton and to its application Context, both obtained through
 * App.getInstance().
 */
package app.util3;

import android.content.Context;

import com.selvatra.sleep.music.application.App;

public class AppHolder {

    public static Context getAppContext(){
        return getApp().getApplicationContext();
    }


    public static App getApp(){
        return App.getInstance();
    }

}
