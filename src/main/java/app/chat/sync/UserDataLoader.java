/*
 * A thread whose run only queues a user details request for userId and then returns. The result
 * arrives later through the request callback. That callback passes the user's "data" object to the
 * ActionCallback under the action name "handleUserData", or null on a non-OK code or a failure.
 */
package app.chat.sync;

import app.account.CliqUser;
import callbacks.ActionCallback;
import app.chat.api.UserDetailsRequest;
import app.route.JsonParser2;

import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

import java.util.Hashtable;

public class UserDataLoader extends Thread{
	
	public String userId;
	public ActionCallback callback;
	public CliqUser cliqUser;

	public UserDataLoader(CliqUser cliqUser,String userid,ActionCallback callback){
		userId = userid;
		this.cliqUser = cliqUser;
		this.callback = callback;
	}

	public void run(){
		try{


			UserDetailsRequest userDetailsRequest = new UserDetailsRequest( cliqUser,  userId);
			userDetailsRequest.enqueue(new NetworkTask.Callback2() {
				@Override
				public void onStart() {

				}

				@Override
				public void onSuccess(CliqUser cliqUser, Response2 response) {
					// A success with a non-OK code passes null data, as on failure.
					if(response.getCode()== Response2.ResponseCode.OK) {
						// Parsing assumes a JSON object with a nested "data" object; a malformed
						// body throws inside this callback, which runs after run's try block has
						// finished.
						Hashtable userdata = (Hashtable) ((Hashtable) JsonParser2.parseJsonValue((String) response.getData())).get("data");
						if (callback != null) {
							callback.onAction("handleUserData", userId, userdata);
						}
					} else if (callback != null) {
						callback.onAction("handleUserData", userId, null);
					}
				}

				@Override
				public void onFailure(CliqUser cliqUser, Response2 response) {
					if(callback!=null){
						callback.onAction("handleUserData", userId,null);
					}
				}
			});

		}catch (Exception e) {
			// ignored
		}
	}

}
