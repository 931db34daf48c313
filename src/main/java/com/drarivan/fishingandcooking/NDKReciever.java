/*
 * Receives calls that each take a JSONObject of parameters and mostly forwards them to the
 * FishingandCookingGame activity passed to the constructor. The constructor checks external
 * storage once and creates the game folder there; savePhoto depends on that flag and path. The
 * other handlers open a URI, ask whether to play again and send the answer back through
 * AndroidNDKHelper, or start the activity's ad methods.
 */
package com.drarivan.fishingandcooking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class NDKReciever
{
	ImageView adCrossButtonAdMob;
	private boolean isSdCardAvailable;
	private String FilePathTemp;
	private String toastString;
	Button button;
	ImageView image;
	
	LinearLayout adLayout;
	float y;
	Handler delayHandler;
	FishingandCookingGame context;
	public NDKReciever(FishingandCookingGame mainActivityRef)
	{
		context = mainActivityRef;
		// Storage is checked only here, so savePhoto does not notice a card that is mounted or
		// removed later.
		isSdCardAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (isSdCardAvailable)
        {
        	FilePathTemp = "/mnt/sdcard/FishingAndCookingGame";
    		File folderTemp = new File(FilePathTemp );
    		folderTemp.mkdirs();
       }
	}
    public void savePhoto(JSONObject prms)
    {
    	if (isSdCardAvailable)
    	{
    		// Reads a PNG from the app's private files folder so it can be written again as
    		// kid.jpg in the shared folder.
    		Bitmap m_bitmap = BitmapFactory.decodeFile("/data/data/com.drarivan.fishingandcooking/files/GalleryImageName.png");
    		String strFileName = "kid.jpg";
	 		File file = new File(FilePathTemp,strFileName);
	 		// Any earlier kid.jpg is removed, so only the latest photo is kept.
	 		if(file.exists())
	 		{
	 			file.delete();
	 		}	
	 		// try-with-resources closes the stream even if compress throws. Errors are only
	 		// printed, and the quality is 90 on JPEG's 0 to 100 scale.
	 		try (FileOutputStream out = new FileOutputStream(file))
	        {
	            m_bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
	            out.flush();
	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	        }
    	}
    	else
    	{
    		// The message is stored in a field because showToast takes no argument.
    		toastString = "SD Card not found.";
    		showToast();
    	}
    }
    
    private void showToast()
    {
    	Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
    }
    
 	public void loadMoreApp(JSONObject prms)
	{
 		
 		Log.v("log", "LoadmoreApp Called");
	 	String params = null;
		try 
		{
			// The bundleid value is parsed as a whole URI. If the key is missing, the error is
			// printed and params stays null.
			params = prms.getString("bundleid");
		} 
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	 	
	Uri uri = Uri.parse(params);
	  
	  Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	  // Hands the URI to whichever installed app handles ACTION_VIEW for it.
	  context.startActivity(intent);
 	}
 	
 	// Scales a value given for a 960-pixel-high layout to the current screen height.
 	public float getY(float val){
		y = (val/960)* 100;
		// For example, 480 on an 800-pixel-high display gives 50 × 8 = 400 pixels.
		return (y/100f)*context.getWindowManager().getDefaultDisplay().getHeight();
	}
 	
 	 public void restartAlert(JSONObject prms)
 	 {
    	 AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
    	 	builder1.setTitle("Fishing And Cooking Game");
    	  	builder1.setMessage("Do You want to Play Again?");
    	  	// Dismissing the dialog with Back or a tap outside sends neither callback.
    	  	builder1.setCancelable(true);
    	  	builder1.setPositiveButton("Yes",new DialogInterface.OnClickListener()
			{
    	   			public void onClick(DialogInterface dialog, int id) 
    	   			{
    	   				// Asks the native side to restart; null means no parameters are sent.
    	   				AndroidNDKHelper.SendMessageWithParameters("restartAlertCallBack",null);
    	   				dialog.cancel();    	   				            	   				
    	   			}
    	  });
    	  	builder1.setNegativeButton("No",new DialogInterface.OnClickListener()
    	  	{
    	   			public void onClick(DialogInterface dialog, int id)
    	   			{
    	   			  // Choosing No triggers the native side's back-button handling.
    	   			  AndroidNDKHelper.SendMessageWithParameters("backButtonCall",null);
    	   			  dialog.cancel();    	   			      	   			  
    	   			}
    	  });
    	  builder1.create().show();
    	 }
 	 /**
 	  * This handler and every one after it ignores its JSON argument and only calls the matching
 	  * activity method.
 	  */
 	 public void loadAdMob(JSONObject prms){
 		context.startAdmob();
 	}
 	 public void loadAdmobInterstitialAction(JSONObject obj){
	 		context.loadAdmobInterstitial();
	 }
  	 public void startChartboost(JSONObject prms){
	 		context.showChartboost();
	 }
	 public void loadLeadBolt(JSONObject obj){
	    	context.loadLeadbolt();
	 }
	 public void loadAlertLeadBolt(JSONObject obj){
	    	context.loadLeadboltAlert();
	 }	 
}
