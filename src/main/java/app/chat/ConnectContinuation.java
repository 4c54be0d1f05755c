/*
 * Holds the suspended state of ConnectionClient.connect. s saves the resumed result, sets the top
 * bit of label, and calls connect again with this object so it can continue.
 */
package app.chat;

public final class ConnectContinuation extends i5.c_2
{
	public String deviceId;
	public ConnectTarget target;
	public Object result;
	public int label;
	public final ConnectionClient client;

	public ConnectContinuation(ConnectionClient client, g5.c_2 completion)
	{
		super(completion);
		this.client = client;
	}

	@Override
	public final Object s(Object result)
	{
		this.result = result;
		label |= 0x80000000;
		return client.connect(null, null, null, this);
	}
}
