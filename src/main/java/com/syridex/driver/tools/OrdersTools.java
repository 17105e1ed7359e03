/*
 * Stateless helpers that turn numeric order fields into display text or drawable ids, format money
 * amounts and elapsed service time, and launch Google Maps or the app in PN_GAODE_MAP for
 * navigation. No method keeps state between calls. getAmount(Context, String) reads its currency
 * prefix from PrefUtils, so PrefUtils.init must have run first.
 */
package com.syridex.driver.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.syridex.driver.R;

import java.util.ArrayList;
import java.util.List;

public class OrdersTools {

    public final static String PN_GAODE_MAP = "com.autonavi.minimap";

    /**
     * Type 1 gives an empty string, 2 and 3 give their string resources, and any other value
     * returns null, which callers must handle.
     */
    public static String getOrderType(Context context, int type) {
        String type_text = null;
        switch (type) {
            case 1:
                type_text = "";

                break;
            case 2:
                type_text = context.getString(R.string.reservation);
                break;
            case 3:
                type_text = context.getString(R.string.director);
                break;

        }
        return type_text;
    }

    /**
     * Several codes share a label: 3, 4 and 12 all show the driving text, and 5 and 13 both show
     * the waiting-for-payment text; unknown codes give an empty string.
     */
    public static String getOrderStatus(Context context, int type) {
        String status_text = "";
        if (type == 0) {//已取消
            status_text = context.getString(R.string.cancelled);
        } else if (type == 10) {//未开始
            status_text = context.getString(R.string.hasNotStarted);
        } else if (type == 2) {//已接单
            status_text = context.getString(R.string.is_take);
        } else if (type == 3) {
            status_text = context.getString(R.string.driving);
        } else if (type == 4) {
            status_text = context.getString(R.string.driving);
        } else if (type == 12) {
            status_text = context.getString(R.string.driving);
        } else if (type == 5) {// 等待支付
            status_text = context.getString(R.string.WaitForPayment);
        } else if (type == 13) {
            status_text = context.getString(R.string.WaitForPayment);
        } else if (type == 11) {
            status_text = context.getString(R.string.CashConfirmation);
        }

        return status_text;
    }


    //获取金额
    public static String getAmount(Context context, String Amount) {
        // The prefix is the string stored under "eur" through PrefUtils, empty if none was saved,
        // followed by the amount in two-decimal form.
        return PrefUtils.getString("eur") + UserInfo.decimalFormatTwo(Amount);
    }

    public static String getAmount(String str, String Amount) {
        return str + UserInfo.decimalFormatTwo(Amount);
    }

    //计费方式
    public static String getServiceQty(Context context, int serviceQty, int pricingUnit) {

        String serviceQty_Str = null;
        if (pricingUnit == 1) {
            serviceQty_Str = serviceQty + context.getString(R.string.hour);
        } else if (pricingUnit == 2) {
            serviceQty_Str = serviceQty + context.getString(R.string.day);
        }
        return serviceQty_Str;
    }

    public static String getServiceTime(Context context, long time) {
        // Dividing the gap by 60 yields minutes, so time and the current timestamp are both taken
        // as seconds; a gap of 7500 gives m1 = 125, h = 2, and the result reads 2 hours 5 minutes.
        long m1 = (Long.parseLong(DateTool.getCurrentTimeTimestamp()) - time) / 60;
        long h = m1 / 60;
        // Under an hour only minutes are shown: a gap of 1800 gives 30 minutes.
        if (h == 0) {
            return context.getString(R.string.Served) + m1 + context.getString(R.string.minute);
        } else {
            return context.getString(R.string.Served) + h + context.getString(R.string.hour) + (m1 % 60) + context.getString(R.string.minute);
        }

    }

    //GoogleMap导航
    public static void sendGoogleMap(Context context, String position) {

        Log.e("end-------导航=====", position);
        // Mode "d" asks for driving directions; position is placed into the query as given, for
        // example a "lat,lng" pair or an address.
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + position + "&mode=d");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");

        Log.e("MAP---",gmmIntentUri.getPath()+"-----"+gmmIntentUri.toString());
        // Attempt to start an activity that can handle the Intent
        if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(mapIntent);
        } else {
            Toast.makeText(context, context.getString(R.string.PleaseInstallGoogleMaps), Toast.LENGTH_SHORT).show();
        }
    }

    //高德地图导航
    public static void openGaoDeNavi(Context context, String dName, String dLatitude, String dLongitude, int dev, int naviType) {
        if (isAvilible(context, PN_GAODE_MAP)) {
            // Builds the Amap navi URI from destination coordinates, a dev flag and a style. The
            // name is added, encoded, only when it is non-empty.
            StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append("com.example.driverapp");
            if (!TextUtils.isEmpty(dName)) {
                stringBuffer.append("&poiname=").append(Uri.encode(dName));
            }

            stringBuffer.append("&lat=").append(dLatitude)
                    .append("&lon=").append(dLongitude).append("&dev=").append(dev).append("&style=").append(naviType);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
            Log.e("PN_GAODE_MAP------",stringBuffer.toString());
            // Limits the view intent to that one app, so no chooser appears.
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);
        } else {
            Toast.makeText(context, R.string.please_install_map, Toast.LENGTH_LONG).show();
        }

    }

    private static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        // Scans the full list of installed packages and matches the exact package name; a null
        // list counts as not installed.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * Type 1 and any unknown type return 0, meaning no label drawable; only 2 and 3 map to images.
     */
    public static int getOrderImgType(Context context, int type) {
        int Orderimg = 0;
        switch (type) {
            case 1:
                Orderimg = 0;
                break;
            case 2:
                Orderimg = R.drawable.label_guide;
                break;
            case 3:
                Orderimg = R.drawable.label_book;
                break;
        }
        return Orderimg;
    }

}
