/*
 * Turns a model object into request parameters by reflection. The two form-parameter builders walk
 * the model's declared fields and call each field's public getter, named "get" plus the
 * capitalised field name. They put File values as file parts and other non-empty values as
 * strings. The context variant also adds device id, client type, timestamp, an optional token and
 * a signature from getSignStr(Context, String). getJsonRequestParamsFromObject instead reads the
 * fields directly and converts only String, int/Integer and double/Double values to text.
 */
package com.galmelix.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.galmelix.android.async_http.JsonRequestParams;
import com.galmelix.android.async_http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeMap;

public class ModelUtil {

    /**
     * A null model returns null rather than empty params, even though imei, ctype and t were
     * already put. ctype has the form android_<OS release>_<device model>.
     */
    public static RequestParams getRequestParamsFromObject(Object model,Context context) {
        RequestParams params = new RequestParams();
        TreeMap signMap = new TreeMap<String, String>();
        params.put("imei",Device.getDeviceId(context));
        params.put("ctype","android_"+android.os.Build.VERSION.RELEASE+"_"+android.os.Build.MODEL);
        // The same t string is passed to getSignStr below, so the signature matches the timestamp
        // that is sent.
        String t = System.currentTimeMillis()+"";
        params.put("t",t);
        // The token is sent only when a non-empty one is stored; after logout it reads "", so no
        // token parameter is added.
        if(!TextUtils.isEmpty(PreferenceManager.getInstances(context).getToken())){
            params.put("token",PreferenceManager.getInstances(context).getToken());
            signMap.put("token",PreferenceManager.getInstances(context).getToken());
        }
        signMap.put("imei",Device.getDeviceId(context));
        signMap.put("ctype","android_"+android.os.Build.VERSION.RELEASE+"_"+android.os.Build.MODEL);
        signMap.put("t",t);
        if (model != null) {
            Class userCla = model.getClass();
            Field[] fl = userCla.getDeclaredFields();
            if (fl != null && fl.length > 0) {
                for (Field f : fl) {
                    String keyString = f.getName();
                    // A field "userName" gives "getUserName". getDeclaredFields lists this class's
                    // own fields, private and static included, while getMethod finds only public
                    // methods, inherited ones included.
                    String getStr = "get"
                            + keyString.substring(0, 1)
                            .toUpperCase(Locale.getDefault())
                            + keyString.substring(1);

                    Method m = null;
                    try {
                        // The getter must take no arguments; a field without a matching public
                        // getter is skipped.
                        m = userCla.getMethod(getStr);
                    } catch (NoSuchMethodException e) {
                        continue;
                    }
                    try {
                        Object object = m.invoke(model);
                        // File values become upload parts; if put throws FileNotFoundException,
                        // the error is printed and the field is not sent.
                        if (object instanceof File) {
                            File file = (File) object;
                            try {
                                params.put(keyString, file);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Null values and values whose string form is empty are not sent.
                            if (object != null
                                    && !TextUtils.isEmpty(String
                                    .valueOf(object))) {
                                params.put(keyString, object != null ? String
                                        .valueOf(object) : null);
                            } else {
                                continue;
                            }
                        }
                        signMap.put(keyString, String.valueOf(object));
                    } catch (IllegalArgumentException e) {
                        // A getter that throws, or cannot be called, only prints the error; the
                        // loop moves on to the next field.
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The signature covers only token, imei, ctype and the t sent, not the model fields.
            params.put("v", getSignStr(context, t));
        }else{
            params = null;
        }
        return params;
    }

    /**
     * Variant without context: it adds no device fields, token, timestamp or signature, and a null
     * model still returns null.
     */
    public static RequestParams getRequestParamsFromObject(Object model) {
        RequestParams params = new RequestParams();
        TreeMap signMap = new TreeMap<String, String>();

        if (model != null) {
            Class userCla = model.getClass();
            Field[] fl = userCla.getDeclaredFields();
            if (fl != null && fl.length > 0) {
                for (Field f : fl) {
                    String keyString = f.getName();
                    String getStr = "get"
                            + keyString.substring(0, 1)
                            .toUpperCase(Locale.getDefault())
                            + keyString.substring(1);

                    Method m = null;
                    try {
                        m = userCla.getMethod(getStr);
                    } catch (NoSuchMethodException e) {
                        continue;
                    }
                    try {
                        Object object = m.invoke(model);
                        if (object instanceof File) {
                            File file = (File) object;
                            try {
                                params.put(keyString, file);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Values whose string form is "0" are also dropped here, so an int
                            // field holding 0 is not sent, while 25 is sent as "25".
                            if (object != null
                                    && !TextUtils.isEmpty(String
                                    .valueOf(object)) && !"0".equals(String
                                    .valueOf(object))) {
                                params.put(keyString, object != null ? String
                                        .valueOf(object) : null);
                            } else {
                                continue;
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
        }else{
            params = null;
        }
        return params;
    }
    /**
     * Concatenates key then value for every entry, in the TreeMap's ascending key order. The
     * concatenation is hashed with Device.md5, prefixed with a fixed key string and hashed again.
     */
    public static String getSignStr(TreeMap<String,String> signMap){
        String keyStr = null;
        Iterator iter = signMap.keySet().iterator();
        while (iter.hasNext()) {
            Object key = iter.next();
            keyStr += key + signMap.get(key);
        }
        return  Device.md5("YOUR_SIGN_KEY"+Device.md5(keyStr.toString()));
    }
    /**
     * Builds the same sorted fields as the signed parameters, with token only when non-empty and t
     * the timestamp sent with them, and hashes them the same way as getSignStr(TreeMap).
     */
    public static String getSignStr(Context context, String t){
        // The TreeMap sorts its keys, so entries are always concatenated as ctype, imei, t, token,
        // whatever order they were put in.
        TreeMap<String, String> signMap = new TreeMap<String, String>();
        if(!TextUtils.isEmpty(PreferenceManager.getInstances(context).getToken())){
            signMap.put("token",PreferenceManager.getInstances(context).getToken());
        }
        signMap.put("imei", Device.getDeviceId(context));
        signMap.put("ctype","android_"+android.os.Build.VERSION.RELEASE+"_"+android.os.Build.MODEL);
        signMap.put("t",t);
        String keyStr = null;
        Iterator iter = signMap.keySet().iterator();
        while (iter.hasNext()) {
            Object key = iter.next();
            keyStr += key + signMap.get(key);
        }
        return  Device.md5("YOUR_SIGN_KEY"+Device.md5(keyStr.toString()));
    }

    /**
     * Never returns null: a null model gives empty params. Fields of other types are still put,
     * with a null value.
     */
    public static JsonRequestParams getJsonRequestParamsFromObject(Object model) {
        JsonRequestParams params = new JsonRequestParams();

        if (model != null) {
            Class userCla = model.getClass();
            Field[] fl = userCla.getDeclaredFields();
            D.d("fields.length---->" + fl.length);
            if (fl != null) {
                for (Field f : fl) {
                    // setAccessible lets private fields be read without getters.
                    f.setAccessible(true);
                    String keyString = f.getName();
                    try {
                        String value = null;
                        if (String.class.getName().equals(
                                f.getType().getName())) {
                            value = (String) f.get(model);
                        } else if (Integer.class.getName().equals(
                                f.getType().getName())
                                || f.getType().getName().equals("int")) {
                            // f.get boxes primitives, so an int field holding 7 becomes "7" and a
                            // double 1.5 becomes "1.5"; only an Integer or Double field can yield
                            // null.
                            value = f.get(model) == null ? null : f.get(model) + "";
                        } else if (Double.class.getName().equals(
                                f.getType().getName())
                                || "double".equals(f.getType().getName())) {
                            value = f.get(model) == null ? null : f.get(model) + "";
                        }
                        params.put(keyString, value );
                        D.d("fieldName---->" + keyString+ "--value------>"
                                + value );
                    } catch (IllegalAccessException e) {
                        // A field that cannot be read is printed and logged through D, and it is
                        // not put.
                        e.printStackTrace();
                        D.d( e.getMessage());
                    }
                }
            }
        }
        return params;
    }
}
