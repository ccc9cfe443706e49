package com.ixrolix.beehive.entity;

/**
 * A place on the map (park, powerbar) with its id, address and description.
 */
public class BasePOIEntity extends BaseLocationEntity {

	/**
	 * Separate from BaseLocationEntity's id; both must stay fixed for serialized data to remain
	 * readable.
	 */
	private static final long serialVersionUID = 8093522617093561764L;

	/**
	 * 0 when not set.
	 */
	protected int id;

	protected String addr;

	protected String desp;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getDesp() {
		return desp;
	}

	public void setDesp(String desp) {
		this.desp = desp;
	}
}
