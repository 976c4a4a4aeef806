package app.api.response;

import app.data.model.Section;

/** The server's section JSON: the data of a get_section answer is the Section itself. */
public class SectionResponse extends Section {
}
