// Browser helpers the pages' own scripts call.

// The pages' session-timeout script picks the hidden-frame way of keeping the session for
// Internet Explorer 4 and later, and a popup window elsewhere.
var IE4 = !!document.all;

// The checked radio button of a group (one button or a list of them), or null.
function get_selected_radio(radio)
{
    if (radio == null)
        return null;
    if (radio.length == null)
        return radio.checked ? radio : null;
    for (var i = 0; i < radio.length; i++)
    {
        if (radio[i].checked)
            return radio[i];
    }
    return null;
}

function showError(message)
{
    alert(message);
}

// Opens the URL in a new window of that size and place, and returns the window.
function openTrigoPopupWin(url, height, width, top, left)
{
    var settings = 'resizable,scrollbars';
    if (height != null)
        settings += ',height=' + height + ',width=' + width + ',top=' + top + ',left=' + left;
    return window.open(url, '_blank', settings);
}

// The time of the last request to the server, kept in the top window for all frames.
function setLastPostTime()
{
    top.lastPostTime = (new Date()).valueOf();
}

function getLastPostTime()
{
    if (top.lastPostTime == null)
        setLastPostTime();
    return top.lastPostTime;
}

// Runs when a page has loaded: the page came from the server just now.
function doInitialStuff()
{
    setLastPostTime();
}
