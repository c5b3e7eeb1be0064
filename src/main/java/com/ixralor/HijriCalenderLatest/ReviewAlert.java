/*
 * Shows a dialog asking for a review, with a "do not ask me again" checkbox, then either opens
 * this app's store listing or just closes. The dialog, context and checkbox are kept in static
 * fields so the button listeners can still reach them after showReviewAlert returns, and each call
 * replaces them. Pressing either button with the box ticked sets askme to true for other code to
 * read.
 */
package com.ixralor.HijriCalenderLatest;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ReviewAlert {
	static AlertDialog alertDialog;
	public static boolean isShowReviewAlart =false;
	/**
	 * Only ever set to true here and never reset, so once the box is ticked it stays true for the
	 * life of the process.
	 */
	public static boolean askme=false;
	static Context con;
	static TextView txtMessage;
	static CheckBox chkbox;

	public static void showReviewAlert(Context cont) {
		con = cont;
		alertDialog = new AlertDialog.Builder(con).create();
		// Setting Dialog Title
		alertDialog.setTitle("Impressed by the app?");
		// Setting Dialog Message
		alertDialog
				.setMessage("Kindly take a moment to give us a review. Thank you!!");
		
		LinearLayout addAskmeView = new LinearLayout(con);
        chkbox = new CheckBox(con);
        txtMessage = new TextView(con);
        addAskmeView.addView(chkbox);
        addAskmeView.addView(txtMessage);
        txtMessage.setText("Do not ask me again.");
        alertDialog.setView(addAskmeView);
        
        
        		
        
  
		// on pressing Submit button
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Sure! [ 5 stars maybe?:) ]",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
						// A ticked box takes priority over the review, so the store page is not
						// opened even though the positive button was pressed.
						if(chkbox.isChecked()){
							askme=true;
							alertDialog.dismiss();
						}else{
						startReview(con);
						}
					}
				});
		// on pressing cancel button
		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Maybe next time!",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
						if(chkbox.isChecked()){
							askme=true;
						}
						
						alertDialog.dismiss();
					}
				});
		alertDialog.setIcon(R.drawable.smile_6);

		// Showing Alert Message
		alertDialog.show();

	}

	private static void startReview(Context con) {
		try {
			// The market scheme with this app's package name points the store at this app's own
			// listing.
			String reviewUrl = "market://details?id=" + con.getPackageName();
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(reviewUrl));
			con.startActivity(i);
		} catch (Exception e) {
			Toast.makeText(con,
					"Please Check You Internet Connection Or your Browser.",
					Toast.LENGTH_LONG).show();
		}
	}

}
