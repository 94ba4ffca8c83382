/*
 * Keeps the login token, phone, user profile, brand list, body style and body data in preferences,
 * one key each, through the base class's saveString/getString/saveInt/getInt. Objects and lists
 * are stored as fastjson strings and parsed on read. An absent or empty stored string means none,
 * so those getters return null. Login state is only whether the token is non-empty, and logout
 * clears only the token.
 */
package com.galmelix.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.galmelix.android.bean.BodyDataBean;
import com.galmelix.android.bean.BrandBean;
import com.galmelix.android.bean.UserBean;

import java.util.List;

public class PreferenceManager extends BasePerferencesManager {
    public PreferenceManager(Context context) {
        super(context);
    }
    private static PreferenceManager instances;

    /**
     * One shared instance is made on the first call with the context passed then; contexts passed
     * in later calls are ignored.
     */
    public static PreferenceManager getInstances(Context context){
        if(instances==null){
            instances = new PreferenceManager(context);
        }
        return instances;
    }

    private static final String TOKEN = "token";
    private static final String PHONE = "phone";
    private static final String USERBEAN = "userbean";
    private static final String ALLBRAND = "allbrand";
    private static final String BODYSTYLE = "bodystyle";
    private static final String BODYDATA = "bodydata";

    public void logout(){
        setToken("");
    }

    public void setToken(String token) {
        saveString(TOKEN, token);
    }

    public String getToken() {
        // The "" default means a token that was never set reads the same as one cleared by logout.
        return getString(TOKEN, "");
    }

    public void setPhone(String phone) {
        saveString(PHONE, phone);
    }

    public String getPhone() {
        return getString(PHONE, "");
    }
    public boolean isLogin(){
        if(!TextUtils.isEmpty(getToken())){
            return  true;
        }else{
            return false;
        }
    }
    public void saveUserBean(UserBean bean){
        saveString(USERBEAN,JSON.toJSONString(bean));
    }
    public UserBean getUserBean(){
        // A missing or empty stored value gives null, not an empty bean; otherwise the stored JSON
        // is parsed into UserBean.
        return TextUtils.isEmpty(getString(USERBEAN,""))?null: JSON.parseObject(getString(USERBEAN,""),UserBean.class);
    }
    public void setAllBrand(List<BrandBean> datas){
        saveString(ALLBRAND,JSON.toJSONString(datas));
    }
    public List<BrandBean> getAllBrand(){
        // The TypeReference keeps the generic element type, so the items parse as BrandBean rather
        // than as plain JSON objects.
        return TextUtils.isEmpty(getString(ALLBRAND,""))?null:JSON.parseObject(getString(ALLBRAND,""),new TypeReference<List<BrandBean>>(){});
    }
    public void setBodystyle(int style){
        saveInt(BODYSTYLE,style);
    }
    public int getBodystyle(){
        // Returns 0 when no style has been saved.
        return getInt(BODYSTYLE, 0);
    }

    public void setBodydata(BodyDataBean bean){
        saveString(BODYDATA,JSON.toJSONString(bean));
    }
    public BodyDataBean getBodydata(){
        return TextUtils.isEmpty(getString(BODYDATA,""))?null: JSON.parseObject(getString(BODYDATA,""),BodyDataBean.class);
    }
}
