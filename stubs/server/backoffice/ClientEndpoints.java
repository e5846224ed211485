// Stand-in back office: clients and their addresses: the client list and search, sign-up, detail, activation, residence and business addresses, the address tree.
package backoffice;

class ClientEndpoints {

    static void register(BackOffice office) {
    }
}
