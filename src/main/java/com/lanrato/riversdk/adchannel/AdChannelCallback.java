/*
 * How an ad channel hands the SDK its result, such as the conversion data of an install.
 */
package com.lanrato.riversdk.adchannel;

public interface AdChannelCallback<T> {
    void onSuccess(int statusCode, T data);

    void onError(int statusCode, String errorMsg);

    void onFailure(int statusCode, String errorMsg);
}
