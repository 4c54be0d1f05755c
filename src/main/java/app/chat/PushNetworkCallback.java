/*
 * Handles a network becoming available by passing the service's scope and a new BackgroundTask of
 * kind 5 to b6.z_2.u.
 */
package app.chat;

import android.net.ConnectivityManager;
import android.net.Network;

import com.prisalin.teleply.PushService;

public final class PushNetworkCallback extends ConnectivityManager.NetworkCallback
{
	public final PushService service;

	public PushNetworkCallback(PushService service)
	{
		super();
		this.service = service;
	}

	@Override
	public final void onAvailable(Network network)
	{
		PushService service = this.service;
		b6.z_2.u(service.scope, null, new BackgroundTask(service, null, 5), 3);
	}
}
