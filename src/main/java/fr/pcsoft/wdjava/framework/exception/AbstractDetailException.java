/*
 * Checked exception base that keeps an optional detail string beside the message; getDetail
 * returns empty text when no detail was given.
 */
package fr.pcsoft.wdjava.framework.exception;

public abstract class AbstractDetailException
		extends Exception {

	private String	detail	= null;

	public AbstractDetailException(final String _message) {
		super(_message);
	}

	public AbstractDetailException(final String _message,
																final String _detail) {
		super(_message);
		detail = _detail;
	}

	public String getDetail() {
		return detail != null ? detail : "";
	}
}
