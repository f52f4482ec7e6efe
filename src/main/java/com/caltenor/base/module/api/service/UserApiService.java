/*
 * Declares Retrofit POST endpoints under user/ for checking whether a phone is registered, phone
 * and SNS login, registration, resetting and changing passwords, refreshing the session, and
 * setting the push id, nickname and avatar. It also fetches reward items. Each method sends a User
 * request object as the body and returns a Call.
 */
package com.caltenor.base.module.api.service;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Call;

import com.caltenor.proto.User;

public interface UserApiService {

    @POST("user/check-phone-register-state")
    Call<User.CheckPhoneRegisterStateResp> chechPhoneRegisterState(@Body User.CheckPhoneRegisterStateReq body);

    @POST("user/local-login")
    Call<User.UserLoginResp> requestLogin(@Body User.UserPhoneLoginReq body);

    /**
     * Phone login and SNS login both return User.UserLoginResp, so a caller can handle the result
     * of either login path the same way.
     */
    @POST("user/sns-login")
    Call<User.UserLoginResp> requestSnsLogin(@Body User.UserSnsLoginReq body);

    @POST("user/set-push-id")
    Call<User.UserSetPushIdResp> setPushId(@Body User.UserSetPushIdReq body);

    @POST("user/set-nickname")
    Call<User.UserSetNicknameResp> setUserNickname(@Body User.UserSetNicknameReq body);

    @POST("user/set-avatar")
    Call<User.UserSetAvatarResp> setUserAvatar(@Body User.UserSetAvatarReq body);

    @POST("user/register")
    Call<User.UserPhoneRegisterResp> requestRegister(@Body User.UserPhoneRegisterReq body);

    @POST("user/reward-item")
    Call<User.RewardItemResp> fetchRewardItems(@Body User.RewardItemReq body);

    @POST("user/refresh-session")
    Call<User.RefreshSessionResp> refreshSession(@Body User.RefreshSessionReq body);

    @POST("user/reset-phone-pwd")
    Call<User.ResetUserPhonePwdResp> resetPwd(@Body User.ResetUserPhonePwdReq body);

    @POST("user/change-pwd")
    Call<User.ChangeUserPhonePwdResp> requestChangePwd(@Body User.ChangeUserPhonePwdReq body);
}
