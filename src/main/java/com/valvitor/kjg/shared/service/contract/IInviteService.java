/*
 * Reads the invitation code in two forms, full and short, each through its own GET with no
 * parameters; the session token header set by ServiceManager is all that is sent.
 */
package com.valvitor.kjg.shared.service.contract;

import com.valvitor.kjg.shared.bean.InvitationCode;
import com.valvitor.kjg.shared.bean.InvitationShortCode;
import com.valvitor.kjg.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface IInviteService {
    @GET("invite/code")
    Observable<RequestResult<InvitationCode>> getInvitationCode();

    @GET("invite/shortCode")
    Observable<RequestResult<InvitationShortCode>> getShortInvitationCode();
}
