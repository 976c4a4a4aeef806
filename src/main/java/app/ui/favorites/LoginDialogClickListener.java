/*
 * Dialog listener that opens the login-register screen when clicked; it holds the fragment and
 * message resource it was built with.
 */
package app.ui.favorites;

import android.content.DialogInterface;

import app.screen.navigation.Navigator;


public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final GroupListFragment fragment;
    public final int messageRes;
    
    public LoginDialogClickListener( GroupListFragment fragment, int messageRes ) {
        this.fragment = fragment;
        this.messageRes = messageRes;
    }
    
    @Override
    public final void onClick( DialogInterface dialog, int ignored ) {
        // redirect to loginregister page
        fragment.getClass();
        // The button index is ignored, so any button sends the user there.
        Navigator.navigate( "loginregister" );
    }
}
