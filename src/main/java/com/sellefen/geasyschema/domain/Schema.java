/*
 * Stores a schema's elements, imported schemas and target namespace, and resolves elements by name
 * within this schema and across its imports. Cross-schema lookup recurses through imports,
 * tracking schemas in progress per thread to stop on cycles.
 */
package com.sellefen.geasyschema.domain;

import com.sellefen.geasyschema.domain.api.IElement;
import com.sellefen.geasyschema.domain.api.ISchema;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class Schema implements ISchema{

    private static final long serialVersionUID = 3921049361395810347L;
    private Set<IElement> elements=new HashSet<IElement>();
    private Set<ISchema> imports=new HashSet<ISchema>();
    private String tns="";
    /**
     * Holds the schemas whose search is running on this thread; each thread has its own set, so
     * concurrent searches don't interfere.
     */
    private static final ThreadLocal<Set<ISchema>> searching=ThreadLocal.withInitial(HashSet::new);

    @Override
	public void addElement(IElement element) {
        elements.add(element);
    }

    public IElement getElement(String name){
        // Returns null when no name matches; among duplicates, it returns whichever the unordered
        // set yields first.
        IElement returnedElement=null;
        for(IElement elem: elements)
            if(elem.getName().equals(name)){
                returnedElement=elem;
                break;
            }
        return returnedElement;
    }

	@Override
	public Set<IElement> getElements() {
		return elements;
	}

	public String getTargetNamespace() {
		return tns;
	}

	@Override
	public void setTargetNamespace(String namespace) {
		// Null becomes the empty string, so this.tns is never null.
		if(namespace!=null)
			tns=namespace;
		else
			tns="";
	}
	
	public Set<ISchema> getImports() {
		return imports;
	}

	@Override
	public void addImport(ISchema schema) {
		// An equal import already held is not replaced; the given schema's elements are copied
		// into it instead.
		if(imports.contains(schema)){
			Iterator<ISchema> it=imports.iterator();
			while(it.hasNext()){
				ISchema s=it.next();
				if(s.equals(schema)){
					for(IElement elem: schema.getElements())
						s.addElement(elem);
				}
			}
		}else{
			imports.add(schema);
		}
	}
	
	@Override
	public IElement findElementInSchemas(String tns, String name){
		IElement elem=null;
		// A null namespace matches any schema; otherwise this schema's own elements are searched
		// first, then imports depth-first, and the first match wins. A schema met again through an
		// import cycle while its search runs on this thread is skipped.
		if(!searching.get().add(this))
			return null;
		try{
			if(tns==null || tns.equals(this.tns))
				elem=getElement(name);
			Iterator<ISchema> it=imports.iterator();
			while(elem==null && it.hasNext()){
				ISchema s=it.next();
				elem=s.findElementInSchemas(tns, name);
			}
		}finally{
			// Cleared on exit so a later search, on any path, may visit this schema again.
			searching.get().remove(this);
		}
		return elem;
	}
}
