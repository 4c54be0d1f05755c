/*
 * Holds the suspended state of ChatRepository.send. s saves the resumed result, sets the top bit
 * of label, and calls send again with this object so it can continue.
 */
package app.chat;

public final class SendContinuation extends i5.c_2
{
	public ChatReply reply;
	public Object result;
	public int label;
	public final ChatRepository repository;

	public SendContinuation(ChatRepository repository, i5.c_2 completion)
	{
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object s(Object result)
	{
		this.result = result;
		label |= 0x80000000;
		return ChatRepository.send(repository, null, null, null, this);
	}
}
