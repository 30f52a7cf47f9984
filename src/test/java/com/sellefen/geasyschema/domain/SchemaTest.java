/*
 * Tests Schema through a helper that sets a namespace and adds lambda elements, checking lookup by
 * name, a null namespace reading as empty, import deduplication, and search through nested and
 * cyclic imports.
 */
package com.sellefen.geasyschema.domain;

import static org.junit.Assert.*;

import org.junit.Test;

public class SchemaTest {

	private static Schema schema(String tns, String... names) {
		Schema schema=new Schema();
		schema.setTargetNamespace(tns);
		for(String name: names)
			schema.addElement(() -> name);
		return schema;
	}

	@Test
	public void elementsAreHeldAndFoundByName() {
		Schema s=schema("urn:a", "a", "b");
		assertEquals(2, s.getElements().size());
		assertEquals("b", s.getElement("b").getName());
		assertNull(s.getElement("c"));
	}

	@Test
	public void nullNamespaceReadsEmpty() {
		assertEquals("", schema(null).getTargetNamespace());
	}

	@Test
	public void importingTheSameSchemaTwiceKeepsOne() {
		Schema s=schema("urn:a");
		Schema imported=schema("urn:b", "x");
		s.addImport(imported);
		s.addImport(imported);
		assertEquals(1, s.getImports().size());
		assertSame(imported, s.getImports().iterator().next());
	}

	@Test
	public void findElementInSchemasSearchesOwnThenImportsDepthFirst() {
		Schema root=schema("urn:a", "shared");
		Schema child=schema("urn:b", "shared");
		Schema grandchild=schema("urn:c", "deep");
		child.addImport(grandchild);
		root.addImport(child);
		assertSame(root.getElement("shared"), root.findElementInSchemas("urn:a", "shared"));
		// A null namespace matches any schema, so root's own element wins over child's.
		assertSame(root.getElement("shared"), root.findElementInSchemas(null, "shared"));
		assertSame(child.getElement("shared"), root.findElementInSchemas("urn:b", "shared"));
		assertSame(grandchild.getElement("deep"), root.findElementInSchemas(null, "deep"));
		// Only urn:c is searched, and it holds deep, not shared.
		assertNull(root.findElementInSchemas("urn:c", "shared"));
		assertNull(root.findElementInSchemas(null, "missing"));
		// This closes the cycle root, child, grandchild, root; lookups through it must still end,
		// returning null or the found element.
		grandchild.addImport(root);
		assertNull(child.findElementInSchemas(null, "missing"));
		assertSame(root.getElement("shared"), grandchild.findElementInSchemas("urn:a", "shared"));
	}
}
