/*
 * Builds two schemas, one with a null target namespace, imports one into the other, and prints
 * lookups by element name, by namespace with name, and for a name neither declares.
 */
import com.sellefen.geasyschema.domain.Schema;

public class Example {

	public static void main(String[] args) {
		Schema orders=new Schema();
		orders.setTargetNamespace("urn:orders");
		// IElement declares one abstract method, so a lambda returning the name serves as an
		// element.
		orders.addElement(() -> "order");
		Schema common=new Schema();
		common.setTargetNamespace(null);
		common.addElement(() -> "address");
		orders.addImport(common);
		System.out.println("common namespace: \"" + common.getTargetNamespace() + "\"");
		System.out.println("getElement(order): " + orders.getElement("order").getName());
		System.out.println("find(\"\", address): " + orders.findElementInSchemas("", "address").getName());
		System.out.println("find(null, invoice): " + orders.findElementInSchemas(null, "invoice"));
	}
}
