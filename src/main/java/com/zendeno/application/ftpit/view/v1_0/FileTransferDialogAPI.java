/*
 * Lists what callers need from a transfer-progress dialog: listener registration, title,
 * visibility and disposal, five text rows and a percentage bar.
 */
package com.zendeno.application.ftpit.view.v1_0;

public interface FileTransferDialogAPI
{
	public void setAppEventListener( AppEventListener eventListener );
	public void setTitle( String title );
	public void setVisible( boolean visible );
	public void dispose();

	public void setURL( String url );
	public void setFileURL( String url );
	public void setStatus( String status );
	public void setRestTime( String res );
	public void setTransMode( String mode );

	public void showProgress(int percent);
}
