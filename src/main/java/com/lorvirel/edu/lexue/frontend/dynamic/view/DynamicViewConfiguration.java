/*
 * Holds the settings for one dynamic Hippy view: a context, a debug flag, and the package, page,
 * params and source strings. Values are gathered through the nested Builder. Its build method
 * fills in "android" for an empty package and "index" for an empty page, then hands itself to the
 * constructor, which copies every field. The context is held only through a weak reference.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.view;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class  DynamicViewConfiguration {

    /**
     * Held weakly so the configuration does not keep the context alive, which means getContext
     * returns null once the context has been collected.
     */
    private WeakReference<Context> mContext;
    public  boolean isDebug;
    public  final String hippyPackage;
    public  final String hippyPage;
    public final String hippyParams;

    public final String hippyFrom;

    /**
     * Copies the builder's values as they are; going through Builder.build ensures the package and
     * page defaults are applied first.
     */
    public DynamicViewConfiguration(Builder builder){
        mContext = new WeakReference<>(builder.context);
        isDebug = builder.isDebug;
        hippyPackage = builder.hippyPackage;
        hippyPage = builder.hippyPage;
        hippyParams = builder.hippyParams;
        hippyFrom = builder.hippyFrom;
    }

    public Context getContext() {
        return mContext.get();
    }

    public boolean isDebug() {
        return isDebug;
    }

    public String getHippyPackage() {
        return hippyPackage;
    }

    public String getHippyPage() {
        return hippyPage;
    }

    public String getHippyParams() {
        return hippyParams;
    }

    public String getHippyFrom() {
        return hippyFrom;
    }

    @Override
    public String toString() {
        return "DynamicViewConfiguration{" +
                "mContext=" + mContext +
                ", isDebug=" + isDebug +
                ", hippyPackage='" + hippyPackage + '\'' +
                ", hippyPage='" + hippyPage + '\'' +
                ", hippyParams='" + hippyParams + '\'' +
                ", hippyFrom='" + hippyFrom + '\'' +
                '}';
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to false when setDebug is never called.
         */
        private boolean isDebug=false;
        private String hippyPackage;
        private String hippyPage;
        private String hippyParams;
        private String hippyFrom;


        public Builder(Context context){
            this.context = context;
        }

        public Builder setDebug(boolean isDebug){
            this.isDebug = isDebug;
            return this;
        }

        public Builder setHippyPackage(String hippyPackage){
            this.hippyPackage = hippyPackage;
            return this;
        }

        public Builder setHippyPage(String hippyPage){
            this.hippyPage = hippyPage;
            return this;
        }

        public Builder setHippyParams(String hippyParams){
            this.hippyParams = hippyParams;
            return this;
        }

        public Builder setHippyFrom(String hippyFrom){
            this.hippyFrom = hippyFrom;
            return this;
        }

        /**
         * Empty means null or zero length, per TextUtils.isEmpty. For example, a builder given
         * only a context yields package "android" and page "index", while params and from stay
         * null.
         */
        public DynamicViewConfiguration build(){
            if(TextUtils.isEmpty(hippyPackage)){
                hippyPackage = "android";
            }
            if(TextUtils.isEmpty(hippyPage)){
                hippyPage = "index";
            }
            return new DynamicViewConfiguration(this);
        }
    }
}
