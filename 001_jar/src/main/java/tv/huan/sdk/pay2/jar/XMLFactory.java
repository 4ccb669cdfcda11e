/*
 * Parses the pay-state query reply with DOM and flattens two of its elements into a query string.
 * One eagerly made instance is shared through getInstance.
 */
package tv.huan.sdk.pay2.jar;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

class XMLFactory
{
	private static XMLFactory mXMLFactory = new XMLFactory();

	static XMLFactory getInstance()
	{
		return mXMLFactory;
	}

	/**
	 * 解析支付状态查询的应答
	 * @return orderNum=订单号&queryCode=查询结果
	 */
	String parsepayOrderState(InputSource is) throws Exception
	{
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
		return "orderNum=" + text(doc, "orderNum") + "&queryCode=" + text(doc, "queryCode");
	}

	private String text(Document doc, String tag)
	{
		NodeList nodes = doc.getElementsByTagName(tag);
		// Takes the first element of that name anywhere in the tree, trimmed. A missing element
		// yields "", so a reply without queryCode gives "orderNum=A1&queryCode=".
		return nodes.getLength() > 0 ? nodes.item(0).getTextContent().trim() : "";
	}
}
