package com.selvovik.co.bean;

import java.util.List;

/** One page of the officer's client list. */
public class ClientWrapper {
    private int total_page;
    private List<ClientItem> client_list;

    public int getTotalPage() {
        return total_page;
    }

    public List<ClientItem> getClientList() {
        return client_list;
    }
}
