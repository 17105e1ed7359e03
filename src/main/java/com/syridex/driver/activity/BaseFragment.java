/*
 * Provides a base for fragments. Each subclass supplies a layout id, view setup and an initial
 * request, and onActivityCreated runs them in that order after it binds views and builds two
 * shared dialogs. The remaining helpers wrap common UI work for subclasses: a dial confirmation,
 * the loading dialog, image loading with a fallback drawable, reading extras from the host
 * activity's intent, toasts, and starting activities with an optional bundle, finish or request
 * code.
 */
package com.syridex.driver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.squareup.picasso.Picasso;
import com.syridex.driver.R;
import com.syridex.driver.tools.MyDialog;
import com.syridex.driver.tools.PrefUtils;

/**
 * 父Fragment
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Created only in onActivityCreated, so showLoading and closeLoading called before then would
     * hit a null dialog.
     */
    public LoadingDailog mLoadingDialog;
    public MyDialog myDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(attachLayoutRes(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before the binding and subclass hooks below, so initViews and setRequest can
        // already rely on it.
        PrefUtils.init(getContext(), getContext().getPackageName());
        // getView() is the view from onCreateView, so subclass fields annotated with @BindView
        // stay null until this line.
        ButterKnife.bind(this, getView());
        // The null checks keep the same dialogs if onActivityCreated runs again on this instance,
        // for example when the view is rebuilt.
        if (mLoadingDialog == null) {
            // Back can cancel the loading dialog, but a touch outside it cannot.
            mLoadingDialog = new LoadingDailog.Builder(getContext())
                    .setMessage(getString(R.string.loading))
                    .setCancelable(true)
                    .setCancelOutside(false)
                    .create();
        }
        if (myDialog == null) {
            myDialog = new MyDialog(getActivity());
        }
        // initViews runs before setRequest so that any views a request touches are already set up.
        initViews();
        setRequest();
    }

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract void setRequest();

    //打电话
    public void takePhone(final String phone) {
        // The message is the call label followed by the number as given, for example the label
        // plus "12345". Only the OK button gets a listener here.
        myDialog.setContent(getString(R.string.call) + phone, getString(R.string.cancel)
                , getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        myDialog.dismiss();
                    }
                });
        myDialog.show();
    }


    public void showLoading() {
        mLoadingDialog.show();
    }

    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    public void imgDisplay(String url, ImageView imageView) {
        // A null value, an empty string and the literal text "null" are all treated as no image
        // and fall through to the local drawable.
        if (url != null && !url.equals("") && !url.equals("null")) {
            Picasso.with(getContext()).load(url)
                    .placeholder(R.drawable.pic)
                    .error(R.drawable.pic)
                    .fit().centerCrop().into(imageView);
        } else {
            // The fallback loads the same drawable with the same fit and center crop, so a missing
            // URL looks like a failed load.
            Picasso.with(getContext()).load(R.drawable.pic).fit().placeholder(R.drawable.pic).error(R.drawable.pic).centerCrop().into(imageView);
        }
    }

    /**
     * 获取Intent传入的值
     */
    public String getIntentStringValue(String key) {
        // Reads the host activity's intent, not this fragment's arguments. A missing key gives ""
        // instead of null.
        return getActivity().getIntent().hasExtra(key) ? getActivity().getIntent().getStringExtra(key) : "";
    }

    public int getIntentIntValue(String key) {
        // A missing key and a stored 0 both return 0, so callers cannot tell them apart.
        return getActivity().getIntent().hasExtra(key) ? getActivity().getIntent().getIntExtra(key, 0) : 0;
    }

    public void setSelection(EditText editText) {
        // Places the caret after the last character of the current text.
        editText.setSelection(editText.getText().toString().length());
    }

    public void toastShow(EditText editText) {
        // Uses the field's hint as the message, so the EditText must have a hint or getHint()
        // returns null and toString() throws.
        Toast.makeText(getContext(), editText.getHint().toString(), Toast.LENGTH_SHORT).show();
    }

    public void toastShow(String content) {
        Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
    }

    public void startNewAct(Class<?> cls) {
        startNewAct(cls, null);
    }

    /**
     * Starts the activity without a bundle, then finishes the host activity if asked.
     */
    public void startNewAct(Class<?> cls, boolean isFinish) {
        startNewAct(cls, null);
        if (isFinish) getActivity().finish();
    }

    public void startNewAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getContext(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startNewAct(Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(getContext(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
        if (isFinish) getActivity().finish();
    }

    /**
     * Uses the fragment's startActivityForResult, so the result comes back to this fragment's
     * onActivityResult with requestCode.
     */
    public void startNewAct(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getContext(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }
}
