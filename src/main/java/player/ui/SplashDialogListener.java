/*
 * When the dialog is confirmed, saves the typed text as the splash image setting and shows a
 * toast. It then runs NetUtils.downloadSplash on a new thread, so the download does not block the
 * thread delivering the click.
 */
package player.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import app.util.Utils;

import app.lookup.NetUtils;

import com.player.activity.PlayerActivity;

import n.NPStringFog;

public class SplashDialogListener implements DialogInterface.OnClickListener {
  public final PlayerActivity activity;
  public final EditText input;

  public SplashDialogListener(PlayerActivity activity, EditText input) {
    this.activity = activity;
    this.input = input;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.settings.saveSplashPng(input.getText().toString());
    Utils.toast(NPStringFog.decode(new byte[]{}, "", true));
    new Thread(NetUtils::downloadSplash).start();
  }
}
