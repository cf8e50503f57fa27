package com.ez.internal.analysis.config.inputs;

import com.ez.internal.id.EZEntityID;

/**
 * An input of an analysis, identified by its entity ID.
 */
public abstract class EZObjectType {

	private EZEntityID entID;

	public EZEntityID getEntID() {
		return entID;
	}

	public void setEntID(EZEntityID entID) {
		this.entID = entID;
	}
}
