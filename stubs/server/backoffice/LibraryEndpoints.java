// Stand-in back office: the document, picture, video and location libraries.
package backoffice;

class LibraryEndpoints {

    static void register(BackOffice office) {
    }
}
