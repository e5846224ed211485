// Stand-in back office: client requests, guarantees, client documents and fingerprint collection.
package backoffice;

class RequestEndpoints {

    static void register(BackOffice office) {
    }
}
