// Stand-in for an ads SDK's manager base class; Holder only keeps a reference to it.
package adsmanager;

public class AdsBaseManager {
}
