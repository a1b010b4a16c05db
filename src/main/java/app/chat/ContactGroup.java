/*
 * Collects a named group with a photo and a list of contact fields, and skips any contact whose
 * value is already in the list.
 */
package app.chat;

import java.util.ArrayList;

import app.chatsdk.AppLogger;

public class ContactGroup {

    public String name = null;
    public String photo = null;
    public ArrayList<ContactField> contacts = new ArrayList<>();

    public void addContact(ContactField contactcons){
        try {
            if(contacts == null){
                contacts = new ArrayList<>();
            }
            for(ContactField contact : contacts){
                if(contact.getValue().equalsIgnoreCase(contactcons.getValue())){
                    return;
                }
            }
            contacts.add(contactcons);
        } catch (Exception e) {
            AppLogger.instance.log(e);
        }
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public ArrayList<ContactField> getContacts() {
        return contacts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContacts(ArrayList<ContactField> extras) {
        this.contacts = extras;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
