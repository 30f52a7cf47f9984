/*
 * Declares a serializable schema with elements, a target namespace, imported schemas, and lookup
 * by namespace and name across them.
 */
package com.sellefen.geasyschema.domain.api;

import java.io.Serializable;
import java.util.Set;

public interface ISchema extends Serializable{

	public void addElement(IElement element);

	public Set<IElement> getElements();

	public void setTargetNamespace(String namespace);

	public void addImport(ISchema schema);

	public IElement findElementInSchemas(String tns, String name);
}
