/*
 * A mutable holder for one language: its code, its label and its local name, each null until set.
 */
package unnamed;

/**
 * A language code with its label and its local name.
 */
public class LanguageItem {
    private String code;
    private String label;
    private String localName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }
}
