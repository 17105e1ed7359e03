/*
 * Shows a full-width picker dialog offering camera or album, then hands the choice to the
 * PictureSelector library. The constructor inflates the layout once and routes all four buttons to
 * onClick. show displays the dialog, swaps in that view and widens it to the screen. Both picker
 * calls use PictureConfig.CHOOSE_REQUEST, so the host Activity gets the chosen image in
 * onActivityResult under that request code.
 */
package com.syridex.driver.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.syridex.driver.R;

public class PictureDialog implements View.OnClickListener {


    Button close, camera, chooseFromAlbum, cancel;
    RelativeLayout pictureSelectLayout;
    private Activity context;
    private View dialogView;
    private LayoutInflater inflater;
    private AlertDialog dialog;

    /**
     * On API 19 to 21 the translucent status flag is set on the host activity's own window, not
     * only on the dialog.
     */
    public PictureDialog(Activity context) {
        //透明化状态栏
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT <= 21) {
            context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        this.context = context;
        inflater = LayoutInflater.from(context);
        dialogView = inflater.inflate(R.layout.dialog_picture_selector, null);

        close = dialogView.findViewById(R.id.close);
        camera = dialogView.findViewById(R.id.camera);
        chooseFromAlbum = dialogView.findViewById(R.id.choose_from_album);
        cancel = dialogView.findViewById(R.id.cancel);
        close.setOnClickListener(this);
        camera.setOnClickListener(this);
        chooseFromAlbum.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // The dialog is created but not shown here; the content view is attached in show.
        dialog = new AlertDialog.Builder(context, R.style.my_style_dialog).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    public void show() {
        dialog.show();
        // The custom view is set after show, replacing the content the AlertDialog installs when
        // it is first shown.
        dialog.getWindow().setContentView(dialogView);
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear over this dialog.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        /**设置宽度全屏，要设置在show的后面*/
        //得到设备的宽度
        Display display = ((WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width comes from the display's full width, so the dialog spans the screen edge to edge.
        layoutParams.width = display.getWidth();
        dialog.getWindow().setAttributes(layoutParams);
    }

    public void dismiss() {
        // Guards against dismissing a dialog that is already hidden, which makes repeated calls
        // harmless.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public void setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
    }

    /**
     * 选择照片
     */
    public void pictureSelect() {
        //参数很多，根据需要添加
        PictureSelector.create(context).openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .imageSpanCount(3)
                .compress(true)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * 拍照
     */
    public void pictureTakePhoto() {
        PictureSelector.create(context).openCamera(PictureMimeType.ofImage()).compress(true).forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void onClick(View v) {
        // The dialog closes on every click first, so the later dismiss() for close and cancel
        // finds it hidden and does nothing more.
        dialog.dismiss();

        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.camera:
                pictureTakePhoto();

                break;
            case R.id.choose_from_album:
                pictureSelect();

                break;
            case R.id.cancel:
                dismiss();
                break;

        }


    }

    /**
     * Returns true when the event's X and Y fall inside the view's on-screen rectangle, with the
     * edges counted as inside.
     */
    private boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (ev.getX() < x || ev.getX() > (x + view.getWidth()) || ev.getY() < y || ev.getY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }


}
