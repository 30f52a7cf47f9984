/*
 * Defines an element as something serializable that reports its name.
 */
package com.sellefen.geasyschema.domain.api;

import java.io.Serializable;

public interface IElement extends Serializable{

	public String getName();
}
