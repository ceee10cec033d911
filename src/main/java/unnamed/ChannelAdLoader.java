/*
 * Loader pool tied to one channel name. The name is fixed at construction and returned by
 * getChannelName, while add, remove, getCount and setMaxSize pass straight through to
 * AbstractLoaderPool, so all pool contents and limits live in the superclass.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChannelAdLoader extends AbstractLoaderPool {

	/**
	 * Set once in the constructor and never reassigned; a null argument is stored and returned as
	 * is.
	 */
	private final String channelName;

	public ChannelAdLoader(String channelName) {
		this.channelName = channelName;
	}

	@Override
	public String getChannelName() {
		long cpu_s = System.currentTimeMillis();
		String rc = channelName;
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205786978L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return rc;
	}

	/**
	 * Forwards both the loader and the force flag unchanged to the superclass removal.
	 */
	@Override
	public void remove(AdLoader adLoader, boolean force) {
		long cpu_s = System.currentTimeMillis();
		super.remove(adLoader, force);
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205786978L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * The argument is forwarded unchanged as the superclass size limit.
	 */
	@Override
	public void setMaxSize(int timeout) {
		long cpu_s = System.currentTimeMillis();
		super.setMaxSize(timeout);
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205786978L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public int getCount() {
		long cpu_s = System.currentTimeMillis();
		int rc = super.getCount();
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205786978L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return rc;
	}

	/**
	 * Returns the superclass result unchanged.
	 */
	@Override
	public boolean add(AdLoader adLoader) {
		long cpu_s = System.currentTimeMillis();
		boolean rc = super.add(adLoader);
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205786978L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return rc;
	}
}
