// Stand-in for Firebase's FirebaseApp: the app instance a session coordinator belongs to.
package com.google.firebase;

public class FirebaseApp {
}
